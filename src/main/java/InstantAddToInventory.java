/**
 * Adds given objects to target inventory
 */
public class InstantAddToInventory extends InstantAction 
{
	// What to add
	public InvObjectInst aItemsToAdd[] = null;
	
	//Target
	public Pawn  cTarget = null;
	
	// Action chains invoked after adding given object
	public Action aOnSuccess[]  = null; // Executed only if all items has been taken
	public Action aOnFailure[]	= null; // Executed if at least 1 pickup failed
		
	{
		sEditorComment = "Adds given objects to targets inventory";
	}
	
	public void Invoke()
	{
		boolean bSuccess = true;
		
		// With no item list or no target, neither action chain runs. An empty list runs
		// aOnSuccess.
		if (aItemsToAdd!=null && cTarget!=null)
		{
			InvObjectInst cItem = null;
			for (int i=0; i<aItemsToAdd.length; ++i)
			{
				cItem = aItemsToAdd[i];
				if(cItem != null)
				{
					cItem.Appear(null);
					// The flag is reset before Execute so a stale true cannot count as a
					// successful pickup.
					cItem.bJustTakenToInventory = false;
					cItem.Execute(cTarget);
					
					// Success stays true only if every non-null item reports it was taken.
					bSuccess &= cItem.bJustTakenToInventory;
				}
			}
			
			InvokeActionChain(bSuccess?aOnSuccess:aOnFailure);
		}
	}
}
