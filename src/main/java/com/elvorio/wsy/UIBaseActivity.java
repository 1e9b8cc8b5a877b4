package com.elvorio.wsy;

import android.view.View;

/**
 * Base of the screens that show a waiting box while they load; the subclass binds waitingBox.
 */
public abstract class UIBaseActivity extends MyBaseActivity {

	protected View waitingBox;

	/**
	 * Throws NullPointerException if the subclass has not bound waitingBox yet.
	 */
	public void showWaitingView() {
		waitingBox.setVisibility(View.VISIBLE);
	}

	public void hideWaitingView() {
		waitingBox.setVisibility(View.GONE);
	}
}
