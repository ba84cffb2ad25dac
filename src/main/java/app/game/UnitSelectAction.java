package app.game;

import java.util.Vector;

import app.game.main.Game;

/**
 * Action for selecting units related to a player card.
 */
public final class UnitSelectAction implements Action {

	/** The parent session. */
	final GameSession owner;
	
	/** The unit list. */
	private final Vector items;
	
	/** The mode. */
	private final int mode;
	
	/** The player ID. */
	private final int playerId;

	/**
	 * Constructs UnitSelectAction objects.
	 * 
	 * @param session {@link GameSession} Parent session
	 * @param units {@link Vector} Units
	 * @param mode {@link int} Mode
	 * @param playerId {@link int} Player ID
	 */
	UnitSelectAction(GameSession session, Vector units, int mode, int playerId) {
		owner = session;
		items = units;
		this.mode = mode;
		this.playerId = playerId;
	}
	
	/**
	 * Selects the unit and asks for confirmation.
	 * 
	 * @return void
	 */
	public final void execute() {
		// Only units that resolve and are not of type 30 or 40 are listed. GameCanvas.selection
		// indexes this filtered list, not items.
		Vector visible = new Vector();
		for (int i = 0; i < items.size(); i++) {
			UnitEntry agent = (UnitEntry) items.elementAt(i);
			Unit unit = IconPainter.getUnit(agent.unitId);
			// unit types 30 and 40 are not selectable
			if (unit != null && unit.type != 30 && unit.type != 40) {
				visible.addElement(agent);
			}
		}
		// A selection beyond the filtered list does nothing.
		if (GameCanvas.selection >= visible.size()) {
			return;
		}
		UnitEntry entry = (UnitEntry) visible.elementAt(GameCanvas.selection);
		Unit unit = IconPainter.getUnit(entry.unitId);
		// Restricted unit types can be chosen only in mode 1.
		if (IconPainter.isRestricted(unit.type) && (mode != 1))
			return;

		// The confirm action receives both the filtered list and the full item list.
		Game.confirm(Resources.confirmPrompt, new UnitConfirmAction(this, unit, mode, visible, items, entry, playerId));
	}
}
