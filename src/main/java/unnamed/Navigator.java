package unnamed;

public class Navigator extends Nothing.GameService {
}
