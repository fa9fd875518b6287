/*
 * Wraps Android ProgressDialog so callers can show, retitle and dismiss a non-cancelable dialog
 * without handling exceptions. A failed show returns null, and the setText and dismiss helpers
 * ignore a null dialog, so that result can be passed straight on.
 */
package org.cocos2dx.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {

	public static ProgressDialog show(Context context, String title, String content)
	{
		ProgressDialog r =  null;
		try{
			r = new ProgressDialog(context);
			r.setTitle(title);
			r.setMessage(content);
			// A non-cancelable dialog is not closed by the back key, so it ends only through
			// dismiss.
			r.setCancelable(false);
			r.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			r = null;
		}

		return r;
	}

	public static ProgressDialog show(Context context, int title_res_id, int content_res_id)
	{
		ProgressDialog r =  null;
		try{
			r = new ProgressDialog(context);
			r.setTitle(title_res_id);
			// The message resource is read through context.getText, which keeps styled text, while
			// the title id is passed to the dialog directly.
			r.setMessage(context.getText(content_res_id));
			r.setCancelable(false);
			r.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			r = null;
		}

		return r;
	}

	public static ProgressDialog show(Context context, int title_res_id, int content_res_id, DialogInterface.OnCancelListener cancelListener)
	{
		ProgressDialog r =  null;
		try{
			r = new ProgressDialog(context);
			r.setTitle(title_res_id);
			r.setMessage(context.getText(content_res_id));
			r.setCancelable(false);
			// The dialog stays non-cancelable, so this listener fires only when cancel is called
			// from code.
			r.setOnCancelListener(cancelListener);
			r.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			r = null;
		}

		return r;
	}

	public static void setText(ProgressDialog pd, String title, String content)
	{
		if (pd != null)
		{
			if (title != null)
				pd.setTitle(title);

			if (content != null)
				pd.setMessage(content);
		}
	}

	public static void setText(ProgressDialog pd, String title, String content, DialogInterface.OnCancelListener cancelListener)
	{
		if (pd != null)
		{
			// Each null argument leaves its property unchanged, so a caller can update only the
			// message.
			if (cancelListener != null)
				pd.setOnCancelListener(cancelListener);

			if (title != null)
				pd.setTitle(title);

			if (content != null)
				pd.setMessage(content);
		}
	}

	public static void dismiss(ProgressDialog pd)
	{
		// Dismisses only a dialog that is showing and still has a window; any exception from
		// dismiss is printed and swallowed.
		if (pd!=null && pd.isShowing() && pd.getWindow() != null)
		{
			try{
				pd.dismiss();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
