/**
 * Hands holding a crossbow: with an empty clip they take the no-ammo poses (BaseAnimations.Reset).
 */
public class FPPHandsCrossbow extends FPPHands
{
}
