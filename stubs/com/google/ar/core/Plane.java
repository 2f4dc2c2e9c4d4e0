// Stands in for ARCore's detected plane type (no registry here serves ARCore).
package com.google.ar.core;

public class Plane {
}
