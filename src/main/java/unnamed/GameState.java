package unnamed;

public class GameState extends Nothing.GameScreen {
}
