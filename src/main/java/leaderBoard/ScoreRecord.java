/*
 * Holds one leaderboard entry as three strings: name, score and country.
 */
package leaderBoard;

/**		
 * Class to store Name ,Country and Score
 */
public class ScoreRecord {

	private String name;
	private String Score;
	private String Country;
	
	public ScoreRecord(String name,String Score,String Country)
	{
		this.name=name;
		this.Score=Score;
		this.Country=Country;

	}
	/**
	 * Starts all three fields as empty strings.
	 */
	public ScoreRecord()
	{
		this.name="";
		this.Score="";
		this.Country="";

	}
	public void SetName(String value)
	{
		this.name = value;
	}
	public void SetScore(String value)
	{
		this.Score = value;
	}
	public void SetCountry(String value)
	{
		this.Country = value;
	}
	public String GetName()
	{
		return name;
	}
	public String GetScore()
	{
		return Score;
	}
	public String GetCountry()
	{
		return Country;
	}
}
