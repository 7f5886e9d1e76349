/*
 * Swaps in a security manager whose checkExit records the status and throws, so the exit throws
 * instead of ending the JVM. A line of nines is saved first, so reading 0 in slot 0 afterwards
 * shows that exit wrote its own settings.
 */
package sam.myhud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import org.junit.Test;

/** Menu item 3 saves the settings, then ends the process with status 0. */
public class ExitTest extends HudTestBase
{
	@Test
	public void exitSavesThenEnds() throws Exception
	{
		start();
		new fileIO().saveSettingFile("9,9,9,9,9,9,9,9,9,9");
		final int[] status = {-1};
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager()
		{
			// Allowing every permission leaves exit as the only call that is intercepted.
			@Override
			public void checkPermission(Permission permission)
			{}

			@Override
			public void checkExit(int code)
			{
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try
		{
			shadowOf(activity).clickMenuItem(3);
			fail("the process did not end");
		}
		catch (SecurityException e)
		{}
		finally
		{
			// Restored in finally so that later code runs under the usual manager.
			System.setSecurityManager(old);
		}
		assertEquals(0, status[0]);
		assertEquals(0, setting(0));
	}
}
