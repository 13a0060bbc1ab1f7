/*
 * Receives the text from the mobile input dialog and stores it, trimmed, as the AwardPhonePanel's
 * phone number. A cancel leaves the number unchanged.
 */
package unnamed;

import com.jalnetor.main.IStatisticsService;

class PhoneInputCallback implements IStatisticsService.EditInputListener {
    final PhoneInputListener parent;
    
    PhoneInputCallback(PhoneInputListener listener){
        parent = listener;
    }
    
    @Override
    public void input(String phoneNumber) {
        parent.owner.phoneNumber = phoneNumber.trim();
    }
    
    @Override
    public void canceled() {}
}
