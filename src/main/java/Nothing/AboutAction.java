package Nothing;

public final class AboutAction implements Command {
    public final void execute() {
        Nothing.main.GameCanvas.showMessage(" Avatar Treo Nick 191\nKhông dấu hiện, khó phát hiện\nHiện/ẩn chát của nick khác\nCó thể treo nick trong nông trại\nTự động tưới nước khi treo và chống trộm\n Tác giả: Sample Dev");
    }
}
