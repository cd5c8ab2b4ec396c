// Stand-in for the host's PK component presenter; the plug-in only hands it on.
package com.yy.mobile.channelpk.presenter;

public class PkComponentPresenter {
}
