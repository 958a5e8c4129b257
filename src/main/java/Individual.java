/**
 * Drives an actor through a graph of verbs (activities) and transitions taken from a Species,
 * choosing each animation and sound with FindBest on the current context. SetSpecies must run
 * before Start, which enters the initial verb. Each phase schedules the next by method name
 * through CallMethodIn: PlayStartAnim leads to PlayInnerAnim, and ChangeActivity or
 * ChangeActivityRand leads to PlayEndAnim, then VerbExit, StartTransition, TransExit and back to
 * StartVerb. m_currVerb, m_currGO, m_currTrans and m_selectTrans are the shared state these steps
 * read and advance.
 */
public class Individual extends Actor 
{
	String m_sIndividualName = "No_name";

	public void OnCreate(){super.OnCreate();}
	
	public void SetIndividualName(String slocalName)
	{
		m_sIndividualName = slocalName;
		SetName(slocalName);
	}
	
	public String GetIndividualName()
	{
		return m_sIndividualName;
	}

	//DEBUG narazie osobniki nie posiadaja animacji i bycie Done zalezy od programisty	
	boolean Done()
	{
		return m_bDone;
	}
	void SetNoDone()
	{
		m_bDone = false;
	}
	
	////////////////////////////////////////////////////
	//Ustawienie indywidualnych parametrow osobnika
	public void SetSpecies(Species species)
	{
	    //ABS BASE
		m_advSpace = species.m_advSpace;

		// Start later copies this verb into both m_currVerb and m_currGO.
		m_initVerb = species.GetVerb(0);
		
		//CURR CONTEXT
		m_currContext = new Context(m_advSpace.GetDimension());
		
		if (species.m_sMeshFileName != null)
		{
			LoadMesh(species.m_sMeshFileName);
			CrashLog("Individual.SetSpecies loaded mesh " + species.m_sMeshFileName);	
		}
		
		//CROSS REFERENCES, do obiektu mozemy niczego nie podpinac ... OH YES we can
		InitMeshAnimations(species);
		
		ClearFlag(4);
		ClearFlag(2);
	}
	
	////////////////////////////////////////////////////
	//Podstawowe funkcje zmiany stanu osobnika (zmiana zachowania)
	public void ChangeActivityRand()
	{
		// Cancels pending phase callbacks so an earlier scheduled animation step cannot fire after
		// the switch.
		DisableCallMethod("PlayStartAnim");
		DisableCallMethod("PlayInnerAnim");
		DisableCallMethod("PlayEndAnim");
		
		int nSize = m_currVerb.GetSuccCount();
		// With no successors no end animation is played, so the current verb keeps running.
		if(nSize == 0)
		{
			m_selectTrans = null;
		}
		else 
		{
			if(nSize == 1)
			{
				m_selectTrans = m_currVerb.GetSuccessor(0);
			}
			else 
			{
				m_selectTrans = m_currVerb.GetSuccessor(RandomInt(nSize-1));
			}
			LogLine("RAND ");	
			
			PlayEndAnim();
		}
	}
	public void ChangeActivity(String sActivity)
	{
		// Requesting the current activity returns early and leaves the scheduled callbacks
		// untouched.
		if(sActivity.equals(m_currVerb.GetName()))
			return;
		
		DisableCallMethod("PlayStartAnim");
		DisableCallMethod("PlayInnerAnim");
		DisableCallMethod("PlayEndAnim");
		// The successor found by name is taken later in VerbExit; if it is null, VerbExit starts
		// no transition.
		m_selectTrans = m_currVerb.GetSuccessor(sActivity);
		
		PlayEndAnim();
	}
	public void ChangeContext()
	{
		if(m_currVerb != null)
			SetAnimMorphTime(m_currVerb.m_fMorphTime); //< chyba niepotrzebne
		
		// The sound is restarted so that FindBest picks it again for the new context.
		ClearSound();
		StartSound();
		
		PlayInnerAnim();
	}
	
	////////////////////////////////////////////////////
	//Poruszanie
	public void SetDestDir(Vector vDir, float fSpeed)
    {
        SetMaxAngSpeed(fSpeed);
        SetDestDir(vDir);
        LogLine("SET DEST DIR");
    }
    void UpdateSpeed() 
    {     
		if (m_currAnim != null)
        	SetLocalSpeed(new Vector(0, 0, (float)m_currAnim.m_fSpeed));
		else
			LogLine("UpdateSpeedError: currAnim==null ind: " + this + " m_currVerb: " + m_currVerb.m_sName);
	}
    ////////////////////////////////////////////////////
    //Przejscia
	//Ogolne
	public void Start()
	{
		SetPhysicsActive(true);
		
		// Both are set because StartGraphObject reads m_currGO while the animation steps read
		// m_currVerb.
		m_currVerb = m_initVerb;
		m_currGO   = m_initVerb;
		
		StartVerb();
	}

	public void StartGraphObject()
	{
		StartSound();
		
		// Only physics-enabled graph objects get a physics type; the others are stopped with zero
		// speed.
		if (m_currGO.m_bPhysic)
        	SetPhysicsType(m_currGO.m_nPhysicType);
        else
        	SetSpeed(new Vector(0, 0, 0));
	}
	public void EndGraphObject()
	{
		ClearSound();
	}
	
	//Dzwiek
	void StartSound()
	{
		//Magic Sounds
		if (m_currGO.m_sounds != null)
		{
			m_currSound = (Sound)m_currGO.m_sounds.FindBest(m_currContext);
			if (m_currSound != null)
			{
				m_currSoundId = AttachSound(m_currSound.GetName(), m_currSound.m_fRangeMin, m_currSound.m_fRangeMax);
				m_bIsPlaying = true;
			
				if (m_currSound.m_bIsCyclic)
				{
					// A cyclic sound with a pause ends after its length and replays every pause
					// plus length; for example, length 2 and pause 3 give 2 s of sound every 5 s.
					if (m_currSound.m_bIsCyclic && m_currSound.m_fPause > 0.0f)
					{
						DisableCallMethod("EndSound");
						CallMethodIn("EndSound", m_currSound.m_fLength);
						
						DisableCallMethod("PlayCyclic");
						CallMethodEvery("PlayCyclic", m_currSound.m_fPause + m_currSound.m_fLength);
						return;
	            	}
				}
				else CallMethodIn("EndSound", m_currSound.m_fLength);
			}
		} 
	}
	void EndSound()
	{
		// One-shot sounds are detached, while cyclic ones are only stopped so PlayCyclic can
		// replay the same id.
		if (!m_currSound.m_bIsCyclic) 
		{
			DetachSound(m_currSoundId);
		}
		else 
		{
			if (m_bIsPlaying)
			{
				StopSound(m_currSoundId);
				m_bIsPlaying = false;
			}
		}
	}
	void PlayCyclic() 
	{
		if (!m_bIsPlaying)
		{
			PlaySound(m_currSoundId);
			m_bIsPlaying = true;
		}

	    DisableCallMethod("EndSound");
		CallMethodIn("EndSound", m_currSound.m_fLength);
	}
	void ClearSound()
	{
		// Timers are cancelled first so that EndSound or PlayCyclic cannot run after the sounds
		// are detached.
		DisableCallMethod("EndSound");
		DisableCallMethod("PlayCyclic");
		if (m_currSound != null)
			DetachAllSounds();
	}
	
	//Przejscie
	public void StartTransition() 
	{
		StartGraphObject();

		if(m_currTrans.m_animations != null)
		{
			m_currAnim = (Animation)m_currTrans.m_animations.FindBest(m_currContext);
			if(m_currAnim != null)
			{
				float fNextTime = GetAnimLength(m_currAnim.GetName());
				// The next step fires before the clip ends so the blends overlap; a 2.0 s clip
				// with 0.3 s morph gives 1.7 s.
				fNextTime = fNextTime - m_currTrans.m_fMorphTime;
				
				if (m_currTrans.m_bPhysic) SetSpeed(new Vector(0, 0, (float)m_currAnim.m_fSpeed));
				PlayAnim(m_currAnim.GetName(), 1);
				
				DisableCallMethod("TransExit");
				CallMethodIn("TransExit", fNextTime);
			}
			else TransExit();
		}
		else TransExit();
	}
	public void TransExit()
	{
		EndGraphObject();
		
		// The transition's target verb becomes the current one before it starts.
		m_currGO = m_currTrans.m_verb;
		m_currVerb = m_currTrans.m_verb;
		
		StartVerb();
	}
	
	//Verb
	public void StartVerb()
	{
		StartGraphObject();
		
		PlayStartAnim();
	}
	
	/**
	 * m_bDone is set by PlayInnerAnim and cleared only by SetNoDone.
	 */
	boolean			m_bDone           = true;
	boolean         m_bAnimationFinished = true;
	
	void PlayStartAnim()
	{
		if(m_currVerb.m_startAnims != null)
		{
			m_currAnim = (Animation)m_currVerb.m_startAnims.FindBest(m_currContext);
			if(m_currAnim != null)
			{
				if (m_currAnim.m_fFrequency > 0) SetAnimFreq(m_currAnim.GetName(), m_currAnim.m_fFrequency);
				
				float fNextTime = GetAnimLength(m_currAnim.GetName());
				fNextTime = fNextTime - m_currVerb.m_fMorphTime;
				
				if (m_currVerb.m_bPhysic) SetLocalSpeed(new Vector(0, 0, (float)m_currAnim.m_fSpeed));
				PlayAnim(m_currAnim.GetName(), 1); //1 teraz graja sie tylko raz - ewentualnie 0 w petle
				       m_bAnimationFinished = false;
				
				DisableCallMethod("PlayInnerAnim");
				CallMethodIn("PlayInnerAnim", fNextTime);
			}
			else PlayInnerAnim();
		}
		else 
		{
			PlayInnerAnim();
		}
	}
	void PlayInnerAnim()
	{
		m_bAnimationFinished = true;
		
		if(m_currVerb.m_innerAnims != null)
		{
			m_currAnim = (Animation)m_currVerb.m_innerAnims.FindBest(m_currContext);
			if (m_currAnim != null)
			{
						if (m_currAnim.m_fFrequency > 0) SetAnimFreq(m_currAnim.GetName(), m_currAnim.m_fFrequency);
				
				float fNextTime = GetAnimLength(m_currAnim.GetName());
				fNextTime = fNextTime - m_currVerb.m_fMorphTime;
			
				// The looping clip (-1) has no natural end, so this timer marks one cycle as
				// finished.
				CallMethodIn("SetAnimationFinished", fNextTime);
			
				if (m_currVerb.m_bPhysic) SetLocalSpeed(new Vector(0, 0, (float)m_currAnim.m_fSpeed));
				PlayAnim(m_currAnim.GetName(), -1);
				      m_bAnimationFinished = false;
			}
		}
		//Za kazdym razem kiedy animka dobiega do konca
		m_bDone = true;
		
		//Zmiana stanu (o ile stan nie jest stabilny)
		if(!m_currVerb.m_bStable)
		{
			        ChangeActivityRand();
		}
	}
	public void SetAnimationFinished() 
	{
		// Cancels any other pending SetAnimationFinished calls.
		DisableCallMethod("SetAnimationFinished");
		m_bAnimationFinished = true;
	}
	public void OnAnimEnd(int iAnimID)
	{
		m_bAnimationFinished = true;
	}

	void PlayEndAnim()
	{
		m_bAnimationFinished = true;
		
		if(m_currVerb.m_endAnims != null)
		{
			m_currAnim = (Animation)m_currVerb.m_endAnims.FindBest(m_currContext);
			if (m_currAnim != null)
			{
				if (m_currAnim.m_fFrequency > 0) SetAnimFreq(m_currAnim.GetName(), m_currAnim.m_fFrequency);
				
				float fNextTime = GetAnimLength(m_currAnim.GetName());
				fNextTime = fNextTime - m_currVerb.m_fMorphTime;
				
				if (m_currVerb.m_bPhysic) SetLocalSpeed(new Vector(0, 0, (float)m_currAnim.m_fSpeed));
				PlayAnim(m_currAnim.GetName(), 1);
				       m_bAnimationFinished = false;
				
				DisableCallMethod("VerbExit");
				// VerbExit runs once the end animation has played, minus the morph time.
				CallMethodIn("VerbExit", fNextTime);
			}
			else VerbExit();
		}
		else VerbExit();
	}
	public void VerbExit()
	{
		m_bAnimationFinished = true;
		
		EndGraphObject();

		// With no selected transition nothing further is scheduled and the actor stays idle.
		if(m_selectTrans != null)
		{
			m_currGO = m_selectTrans;
			m_currTrans = m_selectTrans;
			
			StartTransition();
		}
	}
	
	////////////////////////////////////////////////////
	//Metody dodatkowe
	void InitMeshAnimations(Species species) {}//do dispatcha
	
	////////////////////////////////////////////////////
	AdverbSpace  m_advSpace;

	String GetActivity(){return m_currVerb.m_sName;}
	boolean IsActivity(String sActivity)
	{
		return m_currVerb.m_sName.equals(sActivity);
	}
		
	boolean IsContext(String sAdverb, String sValue)
	{
		// Context queries need SetSpecies first, because both m_currContext and m_advSpace are
		// null until then.
		return m_currContext.IsValue(sAdverb, sValue, m_advSpace);
	}
	
	String GetCurrContext(String sAdverb)
	{
		return m_currContext.GetValue(sAdverb, m_advSpace);
	}
	
	void SetContext(String sAdverb, String sValue)
	{
		m_currContext.SetValue(sAdverb, sValue, m_advSpace);
	}
	
	//Transition Selector
	Context        m_currContext = null;

	//Main
	Verb           m_initVerb = null;
	GraphObject    m_currGO = null;
	Verb           m_currVerb = null;
	Transition     m_currTrans = null;
	/**
	 * Set by ChangeActivity or ChangeActivityRand and used by VerbExit.
	 */
	Transition     m_selectTrans = null;//next trans candidate
	Animation      m_currAnim = null;
	Sound          m_currSound = null;
	int            m_currSoundId;
	boolean        m_bIsPlaying = false;//czy dzwiek jest odtwarzany	
		
	//POM
	public void SetAnimFreq(String sSeqName, float fFreq)
	{
		// Non-positive frequencies are ignored rather than passed to Actor.
		if (fFreq > 0)
			super.SetAnimFreq(sSeqName, fFreq);
	}
}
