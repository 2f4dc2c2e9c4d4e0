// Stands in for the Instabug SDK's feature flag model: a key with an optional value.
package com.instabug.library.featuresflags.model

data class IBGFeatureFlag(val key: String, val value: String?)
