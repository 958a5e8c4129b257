/**
 * What a trigger knows about one run on an actor: the last actor that reported a step and how
 * many steps were done.
 */
public class ExecutionInfo
{
	Actor cActor = null;
	int nStepsDone = 0;
}
