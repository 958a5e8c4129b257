/**
 * An inventory healing drug that raises the owner's health. The constructor sets inventory and HUD
 * appearance, toxicity and duration. Use sets the heal amount as a percentage of the owner's
 * maximum health, removes the drug from the inventory, refreshes the HUD health text, and plays
 * the injection sound for the owning player. It then calls AddUnits, which adds the whole amount
 * at once and deletes the item. AddingUnits is a stepwise path that adds fAddingUnits per call
 * until fUnitAlreadyAdded reaches the total. StopAddingUnits disables those repeated calls. Save
 * and load store that progress in chunk 0x046C.
 */
public class DrugHealthex extends Drug
{	
	DrugHealthex()
	{
		
		//Inventory
		MeshName = "Data/Meshes/Weapons/apteczka.3da";
		nInvIndex = 501;
			
		nInvType = 3;
		
		sName = "&E_N_HEALTHEX&";
		sInfo = "&E_D_HEALTHEX&";
		sTexFileName = null;
		nCellsWidth = 1;
		nCellsHeight = 2; 
		nOnTexPosX = 0;
		nOnTexPosY = 200;
		nTexSizeX = 256;
		nTexSizeY = 256;
    sHUDTexFileName = "Data/Textures/healthpack.png";
    nHUDOnTexPosX = 0;
    nHUDOnTexPosY = 0;
    nHUDTexSizeX  = 32;
    nHUDTexSizeY  = 32;
    nOnTexSizeX = 32;
    nOnTexSizeY = 32;
    fDrugToxicLevel = 40;
		// Field initializers have run by this point, so with 1000 units and speed 0.5 the duration
		// is 1000/0.5 = 2000.
		fDurationTime = fHealthUnitAdding/fAddingSpeed;
	}
	
    public String sWave = "Data/Sounds/player/DrugInjection.wav";
    
	float fHealthUnitAdding = 1000;
    float fHealthPercentage = 40;
	float fAddingUnits = 100;
	float fAddingSpeed = 0.5f;
	float fUnitAlreadyAdded = 0.0f;
	
    public void Use()
    {
    	super.Use();
    	
    	fDurationTime = fHealthUnitAdding/fAddingUnits*fAddingSpeed;
    	
    	if(Owner!=null)
    	{
    		Player cPlayer = (Player)Owner;
    		// Heal is a percentage of maximum health. A 200 maximum at 40 percent gives 80.
    		fHealthUnitAdding = (cPlayer.fMaxHealth/100)*fHealthPercentage;
 			
 			// Drug skasowany
 			RemoveDrugFromInventory();
    		
     		PlayerHUD playerH = (PlayerHUD)Owner;
     		playerH.HUD.GetHUDPlayer().SetTextHealth(playerH.fHealth);
            
            if(playerH != null && playerH.bNetIsOwner)
                PlayWave(sWave);

            if(GetModule() != null && GetModule() instanceof ChromeModuleSingle)
            {
                ((ChromeModuleSingle)GetModule()).MessageToHints(4);
            }
    	}
    	
    	// Resets progress so that stepwise adding starts from zero for this use.
    	fUnitAlreadyAdded = 0;
    	
    	AddUnits();
    }
    
    void AddUnits()
    {
        if(Owner!=null)
        {
            Owner.fHealth += fHealthUnitAdding;
            
            // Clamps health so it never goes above the maximum.
            if(Owner.fHealth>Owner.fMaxHealth) Owner.fHealth = Owner.fMaxHealth;
            
            // The cast or the HUD access can throw; the exception is ignored, so only the HUD
            // refresh is skipped.
            try{
            PlayerHUD playerH = (PlayerHUD)Owner;
            if(playerH.HUD != null && playerH.HUD.aHUDComponent[HUDManager.HUD_PLAYER]!=null)
                playerH.HUD.GetHUDPlayer().SetTextHealth(playerH.fHealth);
            }catch(Exception e){
            }
            delete();
        } 
    }
    
    void AddingUnits()
    {
        // In the single-player module, when IsLeaning3_() is true, the step is set to -20.
        if(GetModule() instanceof ChromeModuleSingle)
    	    if(IsLeaning3_())
    		    fAddingUnits=-20;
    	
    	if(Owner!=null)
    	{
    		if(fUnitAlreadyAdded>=fHealthUnitAdding)
    		{
    			StopAddingUnits();
    			delete();
    		}else
    		{
		    	// If one more step would reach or pass the maximum, health is set to the maximum.
		    	// Otherwise the full step is added.
		    	if(Owner.fHealth>=Owner.fMaxHealth-fAddingUnits)
		    		Owner.fHealth = Owner.fMaxHealth;
		    	else
		    		Owner.fHealth += fAddingUnits;
		    	
		    	// Progress counts the full step even when health was clamped, so the loop ends
		    	// after total/step calls.
		    	fUnitAlreadyAdded+=fAddingUnits;
		    	
		    	try{
		            PlayerHUD playerH = (PlayerHUD)Owner;
		            if(playerH.HUD != null && playerH.HUD.aHUDComponent[HUDManager.HUD_PLAYER]!=null)
		            	playerH.HUD.GetHUDPlayer().SetTextHealth(playerH.fHealth);
		    	}catch(Exception e){
		    	}
    		}
		}
    }
    
    void StopAddingUnits()
    {
    	DisableCallMethod("AddingUnits");
    	
    	if(nDrugIdx!=-1 && Owner!=null)
    	{
     		PlayerHUD playerH = (PlayerHUD)Owner;
     		playerH.HUD.GetHUDPlayer().SetTextHealth(playerH.fHealth);
    	}
    }
    

    void StopUse()
    {
      super.StopUse();
      StopAddingUnits();
    }
    
    void Clean()
    {
    	super.Clean();
    	fUnitAlreadyAdded = 0.0f;
    }
    
  public void SGLoadChunk(FileChunk cParentFC)
  {
      FileChunk.Log("[DrugHealthex.SGLoadChunk]\n");
  	FileChunk cFC = LoadChunk(cParentFC);
  	
  	// Base data and progress are read only when the chunk id matches; any other chunk is just
  	// released.
  	if(cFC.GetID() == 0x046C)
  	{
  		super.SGLoadChunk(cFC);
      fUnitAlreadyAdded = cFC.LoadFloat();
  	}

    cFC.delete();
  }

  public void SGSaveChunk(FileChunk cFCParent)
  {
      FileChunk.Log("[DrugHealthex.SGSaveChunk]\n");
  	// Writes under the same id, base data first and then progress, which is the order SGLoadChunk
  	// reads.
  	FileChunk cFC = NewChunk(0x046C, cFCParent);
  	super.SGSaveChunk(cFC);
  	
    cFC.SaveFloat(fUnitAlreadyAdded);
  	cFC.delete();
  }
}
