/*
 * Stores the desktop text input result as the AwardPhonePanel's phone number exactly as typed,
 * without trimming. A cancel changes nothing.
 */
package unnamed;

import com.badlogic.gdx.Input;

class TextInputCallback implements Input.TextInputListener {
    final PhoneInputListener parent;
    
    TextInputCallback(PhoneInputListener listener){
        parent = listener;
    }
    
    @Override
    public void input(String phoneNumber) {
        parent.owner.phoneNumber = phoneNumber;
    }
    
    @Override
    public void canceled() {}
}
