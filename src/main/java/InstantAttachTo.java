/**
 * Action for moving objects around. Attaches one objects to other in objects' coordinate system. 
 */
public class InstantAttachTo extends InstantAction {

	public MeshObject cParentObject = null;
	public MeshObject cChildObject = null;
	public String sParentsElement = null;
	public String sChildsElement = null;
	
	// When set, is used instead of sParentsElement and sChildsElement. Child will be attached to parent according to 
	// the children's position.
	public boolean bKeepWorldPos = false;
	
	public void Invoke() {
		
		if (cParentObject == null || cChildObject == null)
			return;
		
		// When keeping the world position, the element names are ignored.
		if (bKeepWorldPos)
		{
			cParentObject.AttachChildAndKeepWorldPos(cChildObject);
		}
		else
		{
			// Attach (optionally according to elements/dummyes)
			int nParentDummy = -1;
			int nChildDummy = -1;
			if(sParentsElement != null){
				nParentDummy = cParentObject.GetElementID(sParentsElement);
				// A missing element is only logged. The attach still happens, falling back to the
				// whole object.
				if(nParentDummy < 0)
					CrashLog("[InstantAttachTo.Invoke] ERROR: Can't find element '" + sParentsElement + "' in object '" + cParentObject.GetName() + "'!\n");
			}
			if(sChildsElement != null){
				nChildDummy = cChildObject.GetElementID(sChildsElement);
				if(nChildDummy < 0)
					CrashLog("[InstantAttachTo.Invoke] ERROR: Can't find element '" + sChildsElement + "' in object '" + cChildObject.GetName() + "'!\n");
			}
			
			// The pivot is moved to the child element before attaching, so that element is used as
			// the attach point.
			if (nChildDummy != -1)
				cChildObject.SetPivotPointFromElement(nChildDummy);
			// Without a parent element, the child attaches to the parent object itself.
			if (nParentDummy != -1)
				cParentObject.AttachChild(cChildObject, nParentDummy);
			else
				cParentObject.AttachChild(cChildObject);
		}
	}
	
}
