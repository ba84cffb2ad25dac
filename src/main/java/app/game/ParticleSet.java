package app.game;

/**
 * Creates a group of multiple particles
 * which all have the same origin.
 */
public final class ParticleSet {
	
	/** The origin X. */
	int startX;

	/** The origin Y. */
	int startY;

	/** The X coordinates. */
	int[] xs;

	/** The Y coordinates. */
	int[] ys;
	
	/** The sizes. */
	byte[] sizes;
	
	/** The directions. */
	byte[] directions;

	/** The speeds. */
	byte[] speeds;

	/**
	 * Constructs a ParticleSet with the origin defined by given
	 * coordinates.
	 * 
	 * @param startX {@link int} Origin X
	 * @param startY {@link int} Origin Y
	 */
	public ParticleSet(int startX, int startY) {
		this.startX = startX;
		this.startY = startY;
		xs = new int[3];
		ys = new int[3];
		sizes = new byte[3];
		directions = new byte[3];
		speeds = new byte[3];
		// Every set has three particles. Each starts 20 units above the previous one (0, -20,
		// -40), with a random direction of 1 or -1 and speed 6.
		for (int i = 0; i < 3; i++) {
			sizes[i] = (byte) MathUtil.random(8);
			ys[i] = -i * 20;
			directions[i] = (byte) ((MathUtil.random(2) == 0) ? 1 : -1);
			speeds[i] = 6;
		}
	}		
}
