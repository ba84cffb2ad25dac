package main;

public class navigator extends Nothing.main.GameCanvas {
}
