/*
 * Click action for the help button; it opens panel 48 through GameController.showPanel.
 */
package unnamed;

class HelpButtonListener2 implements Runnable {

    final HelpDialog dialog;

    HelpButtonListener2(HelpDialog helpDialog) {
        dialog = helpDialog;
    }

    @Override
    public void run() {
        GameController.instance.showPanel(48);
    }
}
