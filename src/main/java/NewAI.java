/**
 * Pawn driven by the AI. Its controller keeps the enemies it knows of.
 */
public class NewAI extends Pawn
{
	AIController cController = new AIController(this);

	NewAI()
	{
	}

	void OnCreate()
	{
		super.OnCreate();
		ImplantTermovision.AddToSystem(this);
	}

	void OnDestroy()
	{
		ImplantTermovision.RemoveFromSystem(this);
		super.OnDestroy();
	}

	public AIController GetController()
	{
		return cController;
	}
}
