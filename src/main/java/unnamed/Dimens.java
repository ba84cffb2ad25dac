package unnamed;

public abstract class Dimens extends Nothing.Screen {
}
