/*
 * Parses a leaderboard reply in which records are separated by "~" and fields by "#", into the
 * static objScore array and record count Arrlen. Each call rebuilds the array with 30 blank
 * records before parsing. For example, "Ann#120#IN~Bob#90#US" gives Arrlen 2 with two records,
 * "Ann#120#IN" gives Arrlen 1, and an empty reply gives Arrlen 1 with an NA record.
 */
package leaderBoard;

/**
 * Class for parsing the score list of the online Leader Board 
 */
public class XMLParser 
{
	public static ScoreRecord[] objScore;
	public static int Arrlen;
	String[] ArrChild,ArrParent;
	
	public void ReadXML(String strResult)
	{
		// The fixed capacity of 30 records is reset on every call. A reply with more records
		// throws in the loop, and the empty catch stops parsing there while Arrlen keeps the
		// larger count.
		objScore = new ScoreRecord[30];
		ArrParent= new String[30];
		ArrChild = new String[3];
		
		for(int j=0;j<objScore.length;j++)
		{
			objScore[j] = new ScoreRecord("","","");
		}
		try
		{			
			// An empty reply is mapped to null, so both it and null follow the placeholder path
			// below.
			if(strResult.length()==0)
					strResult=null;
			if(strResult!=null)
			{
				if(strResult.contains("~"))
				{
					ArrParent = strResult.split("~");
					// Arrlen is set before any record is built, so a later exception leaves the
					// count in place.
					Arrlen= ArrParent.length;
				}
				else
				{
					ArrChild = strResult.split("#");
					Arrlen=1;
				}
				
			}
			else
				Arrlen=1;
							
			if(strResult==null)
			{
				objScore[0]=new ScoreRecord("NA","NA","NA");
			}
			else if(ArrParent.length>0 && strResult.contains("~") && strResult!=null)
			{
				for(int i=0;i<ArrParent.length;i++)
				{
					ArrChild = ArrParent[i].split("#");
					if(ArrChild.length>0)
					{
						// Each record needs at least three fields. A record with fewer throws, and
						// the records after it stay blank.
						objScore[i]=new ScoreRecord(ArrChild[0],ArrChild[1],ArrChild[2]);
					}
				}
			}
			else if(ArrChild.length>0 && !strResult.contains("~") && strResult!=null)
			{
				objScore[0]=new ScoreRecord(ArrChild[0],ArrChild[1],ArrChild[2]);
			}
			
		}
		catch(Exception e){}
	}
}
