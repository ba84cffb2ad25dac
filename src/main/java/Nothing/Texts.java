package Nothing;

/**
 * The texts of the screens and dialogs.
 */
public final class Texts {
    public static String pleaseWait = "Vui lòng chờ...";
    public static String infoTitle = "Thông tin\n";
    public static String infoText = "Trò chơi trên điện thoại, kết nối tới máy chủ trò chơi.";
    public static String promptText = "Nhập tài khoản và mật khẩu rồi chọn Đăng nhập.";
    public static String connectError = "Không kết nối được máy chủ.";
    public static String homeUrl = "http://wap.vendor.example";
}
