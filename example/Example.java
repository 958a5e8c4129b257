/**
 * The example: plays the engine's part for a short scene. It starts the engine stand-in, creates
 * a single-player module with a PlayerHUD as its main player, hands the player a claymore, places
 * an enemy whose death starts a countdown, lays the claymore, detonates it and lets time run.
 */
public class Example
{
	public static void main(String[] args)
	{
		Host.Reset();
		ChromeModuleSingle cModule = (ChromeModuleSingle)Host.CreateModule("ChromeModuleSingle");
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		System.out.println("main player: " + cModule.GetMainPlayer().GetName());

		WeaponClaymore cWeapon = (WeaponClaymore)Host.Create("WeaponClaymore");
		cWeapon.Execute(cPlayer);
		cPlayer.ActiveWeapon = cWeapon;
		System.out.println("claymores carried: " + cWeapon.nAmmo);

		Action cCountdown = (Action)Host.Create("act_AtomBombTimer", "nSecsToCount", 3);
		Actor cEnemy = (Actor)Host.Create("Actor", "aOnDie", new Action[] { cCountdown });
		cEnemy.SetPosition(new Vector(0, 0, 300));
		System.out.println("enemy health: " + cEnemy.fHealth);

		cWeapon.Fire(null, null);
		Host.Advance(1.5f);
		Claymore cLaid = (Claymore)cWeapon.claymores.get(0);
		System.out.println("claymore laid at " + cLaid.GetPosition() + ", claymores carried: " + cWeapon.nAmmo);

		cWeapon.bGrenadeMode = true;
		cWeapon.Fire(null, null);
		Host.Advance(1.0f);
		System.out.println("claymore exploded: " + cLaid.bExploded + ", enemy health: " + cEnemy.fHealth + ", dead: " + cEnemy.bDead);

		HUDCompPlayer cHud = cPlayer.GetHud();
		for (int i = 0; i < 5; i++)
		{
			Host.Advance(1.0f);
			System.out.println("t=" + GameObject.GetTime() + "s HUD: " + (cHud.bMainMessageShown ? cHud.sMainMessage : "(hidden)"));
		}
	}
}
