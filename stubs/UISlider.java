// Engine stand-in: the engine's slider (UISlider). The position is kept as set; the range is what
// the player can drag between.
public class UISlider extends UIControlObject
{
	float	m_fMin = 0.0f;
	float	m_fMax = 1.0f;
	float	m_fPos = 0.0f;

	void SetRange(float fMin, float fMax)
	{
		m_fMin = fMin;
		m_fMax = fMax;
	}

	void SetSliderPos(float fPos)
	{
		m_fPos = fPos;
	}

	float GetSliderPos()
	{
		return m_fPos;
	}
}
