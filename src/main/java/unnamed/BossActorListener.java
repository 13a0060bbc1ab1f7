/*
 * Forwards Boss1 animation events to handleEvent and maps each finished animation's name to its
 * state field.
 */
package unnamed;

class BossActorListener implements AnimListener {

    final Boss1 boss;

    BossActorListener(Boss1 boss) {
        this.boss = boss;
    }

    @Override
    public void onStart(int trackIndex) {

    }

    @Override
    public void onEvent(int trackIndex, ActionEvent event) {
        boss.handleEvent(event.getInt());
    }

    @Override
    public void onComplete(int trackIndex) {
        String name;
        // A missing track is named "null" so the comparisons below need no null check.
        if (boss.skeleton.getTrack(trackIndex) == null) {
            name = "null";
        } else {
            name = boss.skeleton.getTrack(trackIndex).getAnimation().getName();
        }

        // action_1 completing turns attacking on, sets state 1 and re-enables spawning and the
        // player. action_3 to action_5 set state 1, action_6 sets state 2, and any other name
        // changes nothing.
        if (name.equals("action_1")) {
            boss.setPhase(1);
            boss.attacking = true;
            boss.state = 1;
            BattleField.instance.spawner.setEnabled(true);
            PlayerLayer.getPlane().setActive(true);
        } else if (name.equals("action_3")) {
            boss.state = 1;

        } else if (name.equals("action_4")) {
            boss.state = 1;

        } else if (name.equals("action_5")) {
            boss.state = 1;

        } else if (name.equals("action_6")) {
            boss.state = 2;

        }
    }

    @Override
    public void onEnd(int trackIndex, int value) {

    }
}
