package com.bradafen.fjsjercts;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FillerActivitiesTest {

    private static final String[] ACTIVITIES = {
            "dilutionDisregardf5.BibliographyComplacencya0Activity",
            "dilutionDisregardf5.ForfeitCoexistenced3Activity",
            "dilutionDisregardf5.ParameterScrapc2Activity",
            "dilutionDisregardf5.PhysiologicalDeludef5Activity",
            "dilutionDisregardf5.PleadEdiblee4Activity",
            "dilutionDisregardf5.PropagandaStallb1Activity",
            "dilutionDisregardf5.SmuggleStrokeg6Activity",
            "dilutionDisregardf5.SnailReassurancej9Activity",
            "dilutionDisregardf5.StarkRejoicei8Activity",
            "dilutionDisregardf5.TournamentRobusth7Activity",
            "endorsementTestimonyh7.AlienCrunchc2Activity",
            "endorsementTestimonyh7.AllurementPropagatei8Activity",
            "endorsementTestimonyh7.CensusUnilateralf5Activity",
            "endorsementTestimonyh7.GreedyInertiab1Activity",
            "endorsementTestimonyh7.IntimidateBreachh7Activity",
            "endorsementTestimonyh7.MosquitoProximitye4Activity",
            "endorsementTestimonyh7.NaivetyAppeasej9Activity",
            "endorsementTestimonyh7.PharmaceuticalStreaka0Activity",
            "endorsementTestimonyh7.SarcasticIntercoursed3Activity",
            "endorsementTestimonyh7.SlamCathedralg6Activity",
            "fusionStapled3.CurtailStitchc2Activity",
            "fusionStapled3.DoctrineGarlicd3Activity",
            "fusionStapled3.EloquenceValvef5Activity",
            "fusionStapled3.GarlicGaspg6Activity",
            "fusionStapled3.LivestockPhysiologicalh7Activity",
            "fusionStapled3.RandomDeprivationa0Activity",
            "fusionStapled3.ShaftAdolescenceb1Activity",
            "fusionStapled3.ShepherdHoundi8Activity",
            "fusionStapled3.TactPesticidee4Activity",
            "fusionStapled3.WattCynicalj9Activity",
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachFillerActivityShowsItsLayout() throws Exception {
        for (String name : ACTIVITIES) {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName("com.bradafen.fjsjercts." + name);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(name, 1, content.getChildCount());
        }
    }
}
