/*
 * The screens' fixed texts and resource pack names as mutable static strings, plus the folder
 * prefix that ResourceManager puts before its file names.
 */
package Nothing;

/**
 * Strings and resource names of the screens.
 */
public class Resources {
    public static String statusPrefix = "Treo ";
    public static String confirmText = "Thoát trò chơi?";
    public static String confirmPrompt = "Chọn đơn vị này?";
    public static String menuPack = "/on/menu.on";
    public static String iconPack = "/on/icon.on";
    public static String selectLabel = "Chọn";
    public static String sessionLabel = "Dừng";

    /**
     * The folder that resource names are read under; the resources sit at the root of the jar.
     */
    public static String getPath() {
        return "";
    }
}
