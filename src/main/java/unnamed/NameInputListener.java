/*
 * Receives text from the platform input service, trims it and hands it to
 * RankPanel.changeNickname; cancelling does nothing.
 */
package unnamed;

import com.jalnetor.main.IStatisticsService;

class NameInputListener implements IStatisticsService.EditInputListener {

    final NameInputTask owner;

    NameInputListener(final NameInputTask owner) {
        this.owner = owner;
    }

    @Override
    public void input(final String text) {
        this.owner.owner.changeNickname(text.trim());
    }

    @Override
    public void canceled() {
    }
}
