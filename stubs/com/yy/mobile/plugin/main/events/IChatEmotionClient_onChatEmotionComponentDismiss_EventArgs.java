// Stand-in for the host's event: the chat input is dismissed.
package com.yy.mobile.plugin.main.events;

public class IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs {
}
