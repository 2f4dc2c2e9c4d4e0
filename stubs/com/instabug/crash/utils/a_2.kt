// Stands in for Instabug's crash clean-up utility; its class is the lock that the state-file and
// attachment clean-ups share.
package com.instabug.crash.utils

class a_2
