package app.game;

public class Navigator extends Nothing.GameService {
}
