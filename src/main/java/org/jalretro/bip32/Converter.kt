package org.jalretro.bip32
