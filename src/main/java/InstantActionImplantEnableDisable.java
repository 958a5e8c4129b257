/**
 * On Invoke, activates implant nImplant on the main player when bEnable is true and deactivates it
 * otherwise.
 */
public class InstantActionImplantEnableDisable extends InstantAction{

	public boolean bEnable = false;
	public int nImplant = 0;

	public void Invoke()
	{

		if(bEnable == true)
		{
			((ChromeModule)GetModule()).GetMainPlayer().GetImplantSystem().ActivateImplant(nImplant);	

		}
		else
		{
			((ChromeModule)GetModule()).GetMainPlayer().GetImplantSystem().DeactivateImplant(nImplant);

		}


	}
}
