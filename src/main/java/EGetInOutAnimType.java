/**
 * The side from which a pawn gets into and out of a vehicle seat (SeatInfo).
 */
public class EGetInOutAnimType
{
	static final int _UNKNOWN = 0;
	static final int _LEFT_SIDE = 1;
}
