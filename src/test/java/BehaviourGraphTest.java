/*
 * Two tests: one runs an Individual through a two-verb graph on Host's simulated clock, following
 * start, inner, end and transition animations as time, mood and activity change; the other checks
 * which key ContextSet.FindBest returns for a given context. Set builds the context sets from item
 * and mood pairs, and Playing reads the name of the last animation the individual played.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

public class BehaviourGraphTest
{
	/**
	 * aItemMood alternates item and mood value; each item is added with a new context sized to the
	 * space's dimension, with only "mood" set.
	 */
	static ContextSet Set(AdverbSpace cSpace, Object... aItemMood)
	{
		ContextSet cSet = new ContextSet();
		for (int i = 0; i < aItemMood.length; i += 2)
		{
			Context c = new Context(cSpace.GetDimension());
			c.SetValue("mood", (String)aItemMood[i + 1], cSpace);
			cSet.Add(aItemMood[i], c);
		}
		return cSet;
	}

	static String Playing(Individual cInd)
	{
		return cInd.m_aAnimNames.get(cInd.m_nLastPlayed);
	}

	@Test
	void verbsAndTransitionsFollowEachOtherInContext() throws Exception
	{
		Host.Reset();
		Host.CreateModule("Module");
		File f = File.createTempFile("individual", ".3DA");
		f.deleteOnExit();
		new File(f.getPath() + ".anims").deleteOnExit();
		// 30 frames a second: idle_start 1 s, idle_end 0.5 s, idle2walk 1 s
		Files.writeString(new File(f.getPath() + ".anims").toPath(), "idle_start (0 30)\nidle_calm (0 60)\n"
			+ "idle_angry (0 60)\nidle_end (0 15)\nidle2walk (0 30)\nwalk_loop (0 20)\n");

		Species s = new Species();
		s.m_sMeshFileName = f.getPath();
		s.m_advSpace.AddAdverb("mood", new String[] { "calm", "angry" });
		AdverbSpace sp = s.m_advSpace;
		Verb cIdle = new Verb("idle"), cWalk = new Verb("walk");
		cIdle.m_startAnims = Set(sp, new Animation("idle_start"), "calm");
		cIdle.m_innerAnims = Set(sp, new Animation("idle_calm"), "calm", new Animation("idle_angry"), "angry");
		cIdle.m_endAnims = Set(sp, new Animation("idle_end"), "calm");
		cWalk.m_innerAnims = Set(sp, new Animation("walk_loop"), "calm");
		cWalk.m_sounds = Set(sp, new Sound("step_calm.wav"), "calm", new Sound("step_angry.wav"), "angry");
		Transition cTrans = new Transition("idle2walk", cWalk);
		cTrans.m_animations = Set(sp, new Animation("idle2walk"), "calm");
		cIdle.AddSuccessor(cTrans);
		s.AddVerb(cIdle);
		s.AddVerb(cWalk);

		Individual cInd = (Individual)Host.Create("Individual");
		cInd.SetSpecies(s);
		// idle_start runs 1 s: at 0.9 s it still plays, at 1.1 s the inner animation for the calm
		// mood has taken over.
		cInd.Start();
		assertEquals("idle_start", Playing(cInd));
		Host.Advance(0.9f);
		assertEquals("idle_start", Playing(cInd));
		Host.Advance(0.2f);
		assertEquals("idle_calm", Playing(cInd));

		cInd.SetContext("mood", "angry");
		assertTrue(cInd.IsContext("mood", "angry"));
		// After the mood changes, ChangeContext switches the inner animation to the one for the
		// current context, idle_angry.
		cInd.ChangeContext();
		assertEquals("idle_angry", Playing(cInd));

		cInd.ChangeActivity("walk");
		// The end animation (0.5 s) plays first, then the transition (1 s); the activity stays
		// "idle" until the transition ends, and walk's sound then follows the mood still set to
		// angry.
		assertEquals("idle_end", Playing(cInd));
		Host.Advance(0.6f);
		assertEquals("idle2walk", Playing(cInd));
		assertEquals("idle", cInd.GetActivity());
		Host.Advance(1.0f);
		assertEquals("walk_loop", Playing(cInd));
		assertEquals("walk", cInd.GetActivity());
		assertTrue(cInd.m_mSounds.containsValue("step_angry.wav"));

		// no transition leads to "run": the end animation plays and the chain stops there
		cInd.ChangeActivity("run");
		Host.Advance(5);
		assertEquals("walk", cInd.GetActivity());
	}

	@Test
	void findBestPicksTheClosestContext()
	{
		Host.Reset();
		AdverbSpace sp = new AdverbSpace();
		sp.AddAdverb("mood", new String[] { "calm", "angry" });
		sp.AddAdverb("speed", new String[] { "slow", "fast" });
		ContextSet cSet = new ContextSet();
		// An empty set has nothing to return, so FindBest gives null.
		assertNull(cSet.FindBest(new Context(2)));
		Context cAngry = new Context(2), cFastAngry = new Context(2), cCur = new Context(2);
		cAngry.SetValue("mood", "angry", sp);
		cFastAngry.SetValue("mood", "angry", sp);
		cFastAngry.SetValue("speed", "fast", sp);
		// A new Context(2) has no value set; an equally empty current context matches it first.
		cSet.Add("calm slow", new Context(2));
		cSet.Add("angry slow", cAngry);
		cSet.Add("angry fast", cFastAngry);
		assertEquals("calm slow", cSet.FindBest(cCur));
		cCur.SetValue("speed", "fast", sp);
		assertEquals("calm slow", cSet.FindBest(cCur));    // a tie goes to the first
		cCur.SetValue("mood", "angry", sp);
		// With both mood and speed set, only "angry fast" matches both values.
		assertEquals("angry fast", cSet.FindBest(cCur));
		cCur.SetValue("mood", "furious", sp);                // unknown values leave the context
		assertEquals("angry", cCur.GetValue("mood", sp));
	}
}
