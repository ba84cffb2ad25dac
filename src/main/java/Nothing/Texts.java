/*
 * Collects every on-screen string as a public static field, so any screen reads it by name. None
 * of the fields is final, so each can be reassigned at run time.
 */
package Nothing;

/**
 * The texts of the screens and dialogs.
 */
public final class Texts {
    /**
     * showWaiting uses this when no text is given.
     */
    public static String pleaseWait = "Vui lòng chờ...";
    /**
     * Ends in a newline so further text starts on the next line.
     */
    public static String infoTitle = "Thông tin\n";
    public static String infoText = "Trò chơi trên điện thoại, kết nối tới máy chủ trò chơi.";
    public static String promptText = "Nhập tài khoản và mật khẩu rồi chọn Đăng nhập.";
    public static String connectError = "Không kết nối được máy chủ.";
    public static String homeUrl = "http://wap.vendor.example";
    public static String serverNotice = "Máy chủ đang bảo trì, vui lòng quay lại sau.";
    public static String hitListTitle = "Bị đánh";
    public static String transformText = "Biến hình!";
    public static String escortFailedText = "Hộ tống thất bại";
    /**
     * Ends in a space so that a name or number appended to it reads as separate words.
     */
    public static String itemLabel = "Vật phẩm ";
    public static String monsterLabel = "Quái ";
    /**
     * Ends in a colon and a space, so appended text follows directly.
     */
    public static String noticeLabel = "Thông báo: ";
    public static String kissLabel = "Hôn";
    public static String fightLabel = "Đánh nhau";
    public static String bagTitle = "Túi đồ";
    public static String escortLabel = "Hộ tống";
    public static String playerLabel = "Nhân vật";
    public static String infoLabel = "Thông tin";
    public static String partyLabel = "Nhóm";
    public static String refreshLabel = "Làm mới";
    public static String resetLabel = "Đặt lại";
    public static String backLabel = "Quay lại";
    public static String menuLabel = "Menu";
    public static String closeLabel = "Đóng";
    public static String actionsLabel = "Hành động";
    public static String logoutLabel = "Đăng xuất";
    public static String exitLabel = "Thoát";
    public static String aboutLabel = "Giới thiệu";
    public static String settingsLabel = "Cài đặt";
    public static String helpLabel = "Trợ giúp";
    public static String farmLabel = "Nông trại";
    public static String levelLabel = "Cấp độ";
    /**
     * Names keys by the digit numbering GameCanvas gives them, where the left and right arrows
     * also count as 4 and 6.
     */
    public static String helpText = "Phím 4, 6: chọn người chơi. Phím giữa: chat. Phím trái: menu, phím phải: hành động.";
    public static String leavePrompt = "Rời phòng?";
    public static String quickPlayPrompt = "Vào phòng trống đầu tiên?";
    /**
     * Ends in a space so that the room number can be appended.
     */
    public static String roomLabel = "Phòng ";
    /**
     * The dashes belong to the string and are drawn as they stand.
     */
    public static String playersLabel = "- Người chơi -";
    public static String seatsLabel = "- Ghế -";
    /**
     * Like the room label, ends in a space so that the seat number can be appended.
     */
    public static String seatLabel = "Ghế ";
    public static String miniGameLabel = "Mini game";
    public static String playLabel = "Chơi nhanh";
    public static String listsLabel = "Xem";
    public static String rankingLabel = "Xếp hạng";
    public static String rulesLabel = "Luật chơi";
    public static String newsLabel = "Cập nhật tin";
    public static String clearLabel = "Bỏ chọn";
    public static String waitingText = "Đang xử lý...";
    public static String itemPrompt = "Dùng vật phẩm này?";
    /**
     * The array is read by index, so inserting or reordering entries changes which name each index
     * gives.
     */
    public static String[] slotActions = {"Chọn", "Làm mới", "Đóng", "Ping", "Vị trí", "Xóa", "Chuyển ô", "Nâng cấp",
            "Số lượng", "Mua", "Dùng ngay", "Bán", "Ghi ô", "Vứt", "Chế tạo"};
    public static String giveLabel = "Đưa";
    /**
     * Ends in a space, as does the submit label, so the thing placed or submitted can follow.
     */
    public static String placeLabel = "Đặt ";
    public static String useLabel = "Dùng";
    public static String equipLabel = "Trang bị";
    public static String equipPrompt = "Trang bị vào ô này?";
    public static String submitLabel = "Nộp ";
    public static String upgradeLabel = "Chọn để nâng cấp";
    public static String craftLabel = "Chọn để chế tạo";
    public static String sendCodeLabel = "Gửi mã";
    /**
     * This label and the take label below are the two entries of the storage's entry menu.
     */
    public static String openLabel = "Mở";
    public static String takeLabel = "Lấy ra";
    public static String bagLabel = "Túi đồ";
    public static String itemsLabel = "Vật phẩm";
    public static String storageLabel = "Kho";
    public static String shopLabel = "Cửa hàng";
}
