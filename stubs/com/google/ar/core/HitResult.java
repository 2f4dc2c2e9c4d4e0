// Stands in for ARCore's hit result type (no registry here serves ARCore).
package com.google.ar.core;

public class HitResult {
}
