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

	public void Activate()
	{
		bActive = true;
	}

	public void Deactivate()
	{
		bActive = false;
	}
}
