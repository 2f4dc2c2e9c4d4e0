// Stands in for Instabug APM's provider lambda type as the merged callback class names it (the same
// shape as ApmServiceRegistry, whose invoke() can't sit beside that class's other invoke()).
package com.instabug.apm.di

interface c {
    fun invoke_2(): Any?
}
