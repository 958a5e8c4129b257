/**
 * Configures HKPSG1 ammo: mesh, type and name, count and capacity 20, maximum 50.
 */
public class AmmoHKPSG1 extends Ammo
{

  AmmoHKPSG1()
  {
    MeshName = "Data/Meshes/Weapons/Mag_HK PSG-1.3DA";
    eAmmoType = EAmmoType._AmmoHKPSG1;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 20;
    nCapacity = 20;
    nMaxAmmo = 50;
  }

}
