package app.game;

/**
 * Action when selecting an inventory card in GameShop.
 */
public final class SelectItemAction implements Action {
	
	/** The index. */
	private int index;

	/**
	 * Constructs a SelectItemAction to the given index.
	 * 
	 * @param idx {@link int} Index
	 */
	public SelectItemAction(int idx) {
		index = idx;
	}

	/**
	 * Executes a change in view.
	 */
	public final void execute() {
		// The card is looked up before GameData.reset, using the cards list as it stands when the
		// action runs.
		Card card = (Card) GameData.cards.elementAt(index);
		GameData.reset();
		GameData.show(card.id, card.category);
	}
}
