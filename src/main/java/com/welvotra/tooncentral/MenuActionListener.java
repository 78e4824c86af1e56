package com.welvotra.tooncentral;

/**
 * The actions of the menu sheet, implemented by the activity that shows it.
 */
interface MenuActionListener {
    void shareApp();

    void showLicense();

    void sendFeedback();

    void showInfoDialog();
}
