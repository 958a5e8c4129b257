/**
 * Counts down on the player's main HUD message and then runs one of two action chains.
 * InvokeAction schedules CheckTimer every nBreakCheckInterval. Each call shows the remaining time,
 * advances nCount, and tests cBreakCondition before testing for the end. Either outcome
 * unschedules CheckTimer and hides the message. nCount is saved and restored through a save-game
 * chunk.
 */
public class act_AtomBombTimer extends Action {

    public int nSecsToCount = 5;
    public int nCount = 0;

    public Condition cBreakCondition = null;
    public int nBreakCheckInterval = 1;

    public Action[] aOnCountingEnd = null;
    public Action[] aOnCountingBreak = null;

    public void InvokeAction() {    
        CallMethodEvery( "CheckTimer", nBreakCheckInterval );
    }

    public void CheckTimer() {
        HUDCompPlayer cHud = ( (ChromeModuleSingle)GetModule() ).GetMainPlayer().GetHud();
        // Trace with nSecsToCount 5 and an interval of 1: the calls show 00:05 down to 00:00, and
        // on the sixth call nCount becomes 6 > 5, so the end chain runs right after 00:00 appears.
        if( ( nSecsToCount - nCount ) < 10 )
            cHud.SetMainMessage( "00:0" + ( nSecsToCount - nCount ) );
        else if( ( nSecsToCount - nCount ) < 60 )
            cHud.SetMainMessage( "00:" + ( nSecsToCount - nCount ) );
        else 
            cHud.SetMainMessage( "Display for timer >60s not supported" );
        
        nCount += nBreakCheckInterval;

        // The break is tested first, so when the condition holds on the same call that time runs
        // out, only aOnCountingBreak runs.
        if( ( cBreakCondition != null ) && ( cBreakCondition.Evaluate() ) ) {
            DisableCallMethod( "CheckTimer" );
            InvokeActionChain( aOnCountingBreak );
            cHud.HideMainMessage();
            return;
        }
        
        if( nCount > nSecsToCount ) {
            DisableCallMethod( "CheckTimer" );
            InvokeActionChain( aOnCountingEnd );
            cHud.HideMainMessage();
            return;
        }
    }
    
    
    public void SGLoadChunk( FileChunk cParentFC ) {
        FileChunk.Log( "[act_AtomBombTimer.SGLoadChunk]\n" );
        FileChunk cFC = GameObject.LoadChunk( cParentFC );
        // A chunk with any other ID is skipped, leaving nCount and the parent state unchanged.
        // Reads must follow SGSaveChunk's order: parent data first, then nCount.
        if( cFC.GetID() == 0x68b ) {
            super.SGLoadChunk( cFC );
            nCount = cFC.LoadInt();
        }
        cFC.delete();
    }
    
    public void SGSaveChunk( FileChunk cFCParent ) {
        FileChunk.Log( "[act_AtomBombTimer.SGSaveChunk]\n" );
        FileChunk cFC = NewChunk( 0x68b, cFCParent );
        
        super.SGSaveChunk( cFC );
        
        cFC.SaveInt( nCount );
        cFC.delete();
    }

}
