/*
 * Receives text from the platform input service and stores it, trimmed of surrounding whitespace,
 * as the feedback panel's input. Cancelling leaves the input unchanged.
 */
package unnamed;

import com.jalnetor.main.IStatisticsService;

class MessageInputCallback implements IStatisticsService.EditInputListener {
    final InputBoxListener owner;

    MessageInputCallback(InputBoxListener owner) {
        this.owner = owner;
    }

    public void input(String text) {
        owner.owner.setInputText(text.trim());
    }

    public void canceled() { }
}
