/*
 * Marks the backpack panel's selection dirty, but only when the EquipPanel's slideDelay is exactly
 * 3.
 */
package unnamed;

class SetReadyFlagTask implements Runnable {
    final EquipPanel panel;

    SetReadyFlagTask(EquipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        if (this.panel.slideDelay == 3) {
            GameController.instance.backpackPanel.selectionDirty = true;
        }
    }
}
