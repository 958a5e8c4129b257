import java.util.ArrayList;

/**
 * Thermovision implant. Pawns registered in the system show up as warm bodies while it is on;
 * a pawn hidden inside a vehicle is taken out of the system.
 */
public class ImplantTermovision
{
	static ArrayList sm_aPawns = new ArrayList();

	public boolean bActive = false;

	public static void AddToSystem(Pawn cPawn)
	{
		if (cPawn != null && !sm_aPawns.contains(cPawn))
			sm_aPawns.add(cPawn);
	}

	public static void RemoveFromSystem(Pawn cPawn)
	{
		sm_aPawns.remove(cPawn);
	}

	public static boolean IsInSystem(Pawn cPawn)
	{
		return sm_aPawns.contains(cPawn);
	}

	/**
	 * Pawns seen as warm bodies now: none while the implant is off, the living ones of the system otherwise.
	 */
	public Pawn[] GetVisiblePawns()
	{
		ArrayList aVisible = new ArrayList();
		if (bActive)
			for (int i = 0; i < sm_aPawns.size(); i++)
				if (((Pawn)sm_aPawns.get(i)).IsAlive())
					aVisible.add(sm_aPawns.get(i));
		return (Pawn[])aVisible.toArray(new Pawn[aVisible.size()]);
	}

	public void Activate()
	{
		bActive = true;
	}

	public void Deactivate()
	{
		bActive = false;
	}
}
