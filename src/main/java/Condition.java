/**
 * Base for chained conditions: each link checks itself through EvaluateInternal and, if that
 * passes, defers to the next link through and. A failing link returns its bNegate at once, while a
 * passing link with bNegate set inverts the result of the rest of the chain. Destroying a link
 * deletes the links after it, and save and load write and read the next link and the negation flag
 * in chunk 0x07F.
 */
public abstract class Condition extends GameObject
{
  public Condition and = null;
  public float m_fCheckInterval = 0;
  public boolean bNegate = false;

  // Evaluate() and all functions inside the chain
  boolean Evaluate()
  {
    if( !EvaluateInternal() )
      return bNegate;
    else
      return and == null ? !bNegate : and.Evaluate() ^ bNegate;
  }
  
  abstract boolean EvaluateInternal();
  void Clear() { }

  public void OnDestroy()
  {
    if( and != null )
    {
      and.delete();
      and = null;
    }
  }

	/**
	* `override`
	* Called when the game loads
	*/ 
	public void SGLoadChunk(FileChunk cParentFC) {
		FileChunk.Log("[Condition.SGLoadChunk]\n");
		FileChunk cFC = GameObject.LoadChunk(cParentFC);
		switch (cFC.GetID())
		{
			case 0x07F:
				super.SGLoadChunk(cFC);
				and = (Condition)cFC.LoadObjectRef();
				bNegate = cFC.LoadBool();
				break;
		
		}
		cFC.delete();
	}

	/**
	* `override`
	* Called when the game is saved
	*/  
	public void SGSaveChunk(FileChunk cFCParent) {
		FileChunk.Log("[Condition.SGSaveChunk]\n");
		FileChunk cFC = NewChunk(0x07F, cFCParent);

		super.SGSaveChunk(cFC);
		cFC.SaveObjectRef(and);
		cFC.SaveBool(bNegate);
	
		cFC.delete();
	}

}
