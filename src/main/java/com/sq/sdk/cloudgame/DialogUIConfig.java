package com.sq.sdk.cloudgame;

/** The host's dialog layout, and whether the SDK keeps its own error dialogs to itself. */
public class DialogUIConfig {
    public int customizeDialogXmlId;
    public boolean isDisableInnerErrMsgDialog;
}
