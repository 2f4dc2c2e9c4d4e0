// Stands in for the Instabug SDK's cached asset: the file it was saved to (c).
package com.instabug.library.model;

import java.io.File;

public class AssetEntity {
    public File c;
}
