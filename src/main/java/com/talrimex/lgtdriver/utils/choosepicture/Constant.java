/*
 * Holds picture-chooser constants: option codes 0 to 2 for cancel, camera and album, and a storage
 * directory under FileUtils' root path.
 */
package com.talrimex.lgtdriver.utils.choosepicture;

import java.io.File;

public class Constant {
    public final static int CANCEL = 0;
    public final static int CAMERA = 1;
    public final static int ALBUM = 2;

    public static final String APP_NAME = "PictureSelector";
    public final static String BASE_DIR = APP_NAME + File.separator;
    public final static String DIR_ROOT = FileUtils.getRootPath() + File.separator + BASE_DIR;

}
