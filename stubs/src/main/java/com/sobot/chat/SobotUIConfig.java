// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), written from this app's callers.
// Chat UI settings.
package com.sobot.chat;

public class SobotUIConfig {
    public static int sobot_moreBtnImgId = -1;
}
